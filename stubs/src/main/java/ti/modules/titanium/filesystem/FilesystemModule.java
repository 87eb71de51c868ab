// Stand-in for the Titanium Mobile runtime: Titanium.Filesystem. Files of the resources directory
// are read from the Resources/ tree on the class path.
package ti.modules.titanium.filesystem;

import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiModule;
import org.appcelerator.titanium.TiProxy;
import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.ScriptRuntime;

public class FilesystemModule extends TiModule
{
	public FilesystemModule(TiContext tiContext) {
		super(tiContext, "Filesystem");
		set("resourcesDirectory", "Resources");
		method("getFile", (cx, scope, args) -> {
			StringBuilder path = new StringBuilder();
			for (Object part : args) {
				path.append(ScriptRuntime.toString(part)).append('/');
			}
			// This File holds only nativePath, while Titanium's File also has read and exists.
			TiProxy file = new TiProxy("File");
			file.set("nativePath", TiScriptRunner.resolve("", path.toString()));
			return file;
		});
	}
}
