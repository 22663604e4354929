// Stand-in for the support library's AlertDialog.Builder (android.support.v7.app, short name n): builds a framework AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class n {
    private final AlertDialog.Builder builder;

    public n(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Title. */
    public n a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public n b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public n a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public n b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Shows the dialog. */
    public AlertDialog c() {
        return builder.show();
    }
}
