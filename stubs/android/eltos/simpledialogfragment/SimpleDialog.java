// Stand-in for the SimpleDialogFragments colour dialog library (not served): the base dialog
// with a title, which hands its result to the host activity.
package eltos.simpledialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public abstract class SimpleDialog<This extends SimpleDialog<This>> extends DialogFragment {

    public interface OnDialogResultListener {
        int BUTTON_POSITIVE = -1;

        boolean onResult(String dialogTag, int which, Bundle extras);
    }

    protected Bundle getArgs() {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    @SuppressWarnings("unchecked")
    public This title(String title) {
        getArgs().putString("title", title);
        return (This) this;
    }

    protected String getTitle() {
        return getArgs().getString("title");
    }

    /** Hands the result to the host activity, when it listens, and closes the dialog. */
    protected void deliver(int which, Bundle extras) {
        // Only the host activity hears the result, whereas the library also offers it to a target
        // fragment.
        if (getActivity() instanceof OnDialogResultListener) {
            ((OnDialogResultListener) getActivity()).onResult(getTag(), which, extras);
        }
        dismiss();
    }
}
