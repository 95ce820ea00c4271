package unnamed;

import android.content.Context;
import android.content.Intent;

import com.solneto.xbqcore.constants.FeatureEnum;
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
        if (!needVip || PrefsHelper.hasFeature(FeatureEnum.MINGXIANG)) {
            action.invoke();
            return;
        }
        // The extras CommonProductActivity.start puts (title, feature, buyDesc).
        Intent intent = new Intent().setClassName(context, "com.solneto.xbqcore.ui.CommonProductActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", context.getString(R.string.buy_vip_title));
        intent.putExtra("feature", FeatureEnum.MINGXIANG.name());
        intent.putExtra("buyDesc", context.getString(R.string.buy_vip_desc));
        context.startActivity(intent);
    }
}
