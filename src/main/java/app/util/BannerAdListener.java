/*
 * Moves a divider view in step with the banner. Callback a() shows the banner and places the
 * divider above the matching ad bar, while a(int) hides the banner and pins the divider to the
 * parent's bottom. Both callbacks reuse one LayoutParams object.
 */
package app.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.a_2;

import noble.gkinhindi.R;

class BannerAdListener extends a_2 {

    final AdManager owner;

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);

    BannerAdListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        super.a();

        owner.adView.a(owner.adRequest);
        owner.adView.setVisibility(View.VISIBLE);
        // Anchor 0 removes any ALIGN_PARENT_BOTTOM left by an earlier a(int). A divider id
        // matching neither case ends up with no vertical rule.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);

        switch (owner.dividerView.getId()) {
            case R.id.ll_divider_bottom:
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar);
                break;
            case R.id.practis_ll_bottom_divider:
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.adsbar_practis);
                break;
        }
        owner.dividerView.setLayoutParams(layoutParams);
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);

        owner.adView.setVisibility(View.GONE);
        // Clearing ABOVE is needed because the shared params may still hold it from a prior a()
        // call.
        layoutParams.addRule(RelativeLayout.ABOVE, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        owner.dividerView.setLayoutParams(layoutParams);
    }

}
