/*
 * Gives each page fragment its host activity as mContext and the saved token. It then asks the
 * subclass for its view, binds it and lets it set itself up before handing the view to the
 * framework.
 */
package driver.hs.cn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.SPKey;
import driver.hs.cn.utils.ToastUtils;

/**
 * Page frame: the view of bindView(), bound with ButterKnife, then initView() with mContext and
 * mToken ready.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected String mToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Empty string when no token is saved; read again each time the view is rebuilt.
        mToken = mContext.getSharedPreferences(Constants.PAKAGE_NAME, Context.MODE_PRIVATE).getString(SPKey.TOKEN, "");
        // bindView must return the page's root view; ButterKnife binds into it before initView, so
        // initView can use the bound fields.
        View view = bindView(container);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract View bindView(ViewGroup container);

    protected abstract void initView();

    protected void showToast(String msg) {
        ToastUtils.tMessage(msg);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }
}
