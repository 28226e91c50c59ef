// Stand-in for the B4A runtime's IntentWrapper (replacement written for this project): wraps an
// android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String CATEGORY_BROWSABLE = Intent.CATEGORY_BROWSABLE;

    public void Initialize(String action, String uri) {
        Intent in = new Intent(action);
        if (uri != null && uri.length() > 0) {
            in.setData(Uri.parse(uri));
        }
        setObject(in);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    // Keeps the data URI (Intent.setType alone would clear it).
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    // "package/.Activity" or "package/package.Activity".
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }
}
