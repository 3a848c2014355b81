package driver.hs.cn.widget.dialog;

import android.view.View;

/**
 * A dialog as its builder's listener sees it.
 */
public interface IDialog {
    void dismiss();

    interface OnBuildListener {
        /** Called with the inflated layoutRes before the dialog shows, to fill and wire its views. */
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
