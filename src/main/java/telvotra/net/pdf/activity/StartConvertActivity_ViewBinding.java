/*
 * Wires StartConvertActivity's annotated fields to views found under a root view and sends clicks
 * on the back icon and the confirm button to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. Each lookup requires the view to exist. unbind clears
 * the fields and listeners once; a second call throws.
 */
package telvotra.net.pdf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telvotra.net.pdf.R;
import telvotra.net.pdf.customView.NumberTextView;

public class StartConvertActivity_ViewBinding implements Unbinder {
    private StartConvertActivity target;

    /**
     * Keeps the back icon view so unbind can remove its listener.
     */
    private View view2131230977;
    /**
     * Keeps the confirm button view for the same reason.
     */
    private View view2131230791;

    @UiThread
    public StartConvertActivity_ViewBinding(StartConvertActivity target) {
        // The decor view is the window's root, so every id in the activity layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartConvertActivity_ViewBinding(final StartConvertActivity target, View source) {
        this.target = target;

        View view;
        target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_gra_back, "field 'ivGraBack' and method 'onViewClicked'");
        target.ivGraBack = Utils.castView(view, R.id.iv_gra_back, "field 'ivGraBack'", ImageView.class);
        view2131230977 = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGraTitle = Utils.findRequiredViewAsType(source, R.id.tv_gra_title, "field 'tvGraTitle'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", NumberTextView.class);
        target.ivConverting = Utils.findRequiredViewAsType(source, R.id.iv_converting, "field 'ivConverting'", ImageView.class);
        target.converIntro = Utils.findRequiredViewAsType(source, R.id.conver_intro, "field 'converIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm_convert, "field 'btConfirmConvert' and method 'onViewClicked'");
        target.btConfirmConvert = Utils.castView(view, R.id.bt_confirm_convert, "field 'btConfirmConvert'", Button.class);
        view2131230791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartConvertActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProgress = null;
        target.ivGraBack = null;
        target.tvGraTitle = null;
        target.tvProgress = null;
        target.ivConverting = null;
        target.converIntro = null;
        target.btConfirmConvert = null;

        // Removing the listeners drops the anonymous classes that hold the activity as target.
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230791.setOnClickListener(null);
        view2131230791 = null;
    }
}
