/*
 * Builder collects a layout, a width share, gravity, a dim amount, cancel flags, an optional
 * window animation and a build listener. show then creates the dialog, applies these settings to
 * its window, lets the listener fill the inflated view and displays it. Each setter returns the
 * builder for chaining, and each call to show builds a new dialog from the current settings. The
 * listener gets the dialog as an IDialog, so its click handlers can dismiss it.
 */
package driver.hs.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing one layout, sized and placed by its Builder.
 */
public class HowsoDialog extends Dialog implements IDialog {

    public HowsoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutRes;
        /**
         * Defaults: full screen width, centred, half dim, closable by back and by an outside
         * touch, and the default animation.
         */
        private float mScreenWidthP = 1f;
        private int mGravity = Gravity.CENTER;
        private float mDimAmount = 0.5f;
        private OnBuildListener mListener;
        private boolean mCancelableOutSide = true;
        private boolean mCancelable = true;
        private int mAnimStyle;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Must be set before show; the default 0 is no layout resource.
         */
        public Builder setDialogView(int layoutRes) {
            mLayoutRes = layoutRes;
            return this;
        }

        /** Width as a share of the screen's width. */
        public Builder setScreenWidthP(float p) {
            mScreenWidthP = p;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** How far the screen behind dims, 0 to 1. */
        public Builder setWindowBackgroundP(float p) {
            mDimAmount = p;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setCancelableOutSide(boolean cancelable) {
            mCancelableOutSide = cancelable;
            return this;
        }

        /** 0 keeps the default window animation. */
        public Builder setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public HowsoDialog show() {
            HowsoDialog dialog = new HowsoDialog(mContext);
            // Android requires window features to be requested before setContentView, so the title
            // is removed first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with no parent, so the root's own layout size is not applied; the window
            // width set below decides it.
            View view = LayoutInflater.from(mContext).inflate(mLayoutRes, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(mCancelableOutSide);
            dialog.setCancelable(mCancelable);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background show instead of the
            // default dialog background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a screen 1080 pixels wide at 0.8 gives 864 pixels.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mScreenWidthP);
            params.gravity = mGravity;
            params.dimAmount = mDimAmount;
            window.setAttributes(params);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            if (mListener != null) {
                // Runs before dialog.show, so the views are filled and wired before they appear.
                mListener.onBuildChildView(dialog, view, mLayoutRes);
            }
            dialog.show();
            return dialog;
        }
    }
}
