/*
 * Both paths return at once. The purchase path only starts the product screen with the VIP title,
 * description and feature.
 */
package unnamed;

import android.content.Context;

import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.ui.CommonProductActivity;
import com.xiwei.hesleep.R;

import kotlin.jvm.functions.Function0;

/**
 * The VIP gate: a free track, or a user holding the VIP feature, runs the action. Otherwise the
 * action does not run and the product page opens so the user can buy the VIP.
 */
public final class VipChecker {
    private VipChecker() {
    }

    public static void check(Context context, boolean needVip, Function0<?> action) {
        // A false needVip short-circuits, so the stored feature is read only for VIP content.
        if (!needVip || PrefsHelper.hasFeature(FeatureEnum.MINGXIANG)) {
            action.invoke();
            return;
        }
        // The action is not kept anywhere, so after buying the user must trigger it again.
        CommonProductActivity.start(context, context.getString(R.string.buy_vip_title), FeatureEnum.MINGXIANG,
                context.getString(R.string.buy_vip_desc));
    }
}
