/*
 * Abstract data binding base that exposes no views and holds only a presenter variable for a
 * concrete subclass; its constructor passes everything straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garbeno.abssstations.ui.component.InfoTextViewPresenter;

public abstract class InfoTextBinding extends ViewDataBinding {
    // variables
    protected InfoTextViewPresenter mPresenter;

    protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
