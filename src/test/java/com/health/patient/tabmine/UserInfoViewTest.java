/*
 * Checks UserInfoView inflated from its layout into a plain Activity: it shows a login prompt
 * until there is both a saved login and a model, then shows the user's name, phone and membership
 * icon and loads the avatar over HTTP from the local test server, and it routes an avatar tap to
 * gotoLogin or updateAvatar by login state.
 */
package com.health.patient.tabmine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.health.patient.TestSupport;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.toogoo.patientbase.bean.PatientInfoModel;
import com.xinxiang.center.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    /** Inflates the view into a host screen, as the "mine" tab does. */
    private static UserInfoView inflate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Setting the layout as the content makes its root, the UserInfoView, the content frame's
        // first child.
        host.setContentView(R.layout.view_user_info);
        return (UserInfoView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static PatientInfoModel model(String avatar) {
        // Points at avatar.png, which the local test server serves by GET.
        String icon = System.getProperty("toogoo.host") + "avatar.png";
        // The avatar goes into the JSON unescaped, so it must hold no quote.
        return new Gson().fromJson("{\"avatar\":\"" + avatar + "\",\"name\":\"Zhang San\",\"mobile\":\"13800000000\","
                + "\"memberShipLevUrl\":\"" + icon + "\"}", PatientInfoModel.class);
    }

    private static void assertLoginPrompt(UserInfoView view) {
        assertEquals("Tap to log in", ((TextView) view.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.user_telephone_tv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.membership_icon_iv).getVisibility());
    }

    @Test
    public void showsTheLoginPromptUntilLoggedIn() {
        UserInfoView view = inflate();
        assertLoginPrompt(view);

        // A model alone, without a saved login, still gives the prompt.
        view.refreshUI(model(""));
        assertLoginPrompt(view);

        TestSupport.login();
        // A saved login without a model gives the prompt too.
        view.refreshUI(null);
        assertLoginPrompt(view);
    }

    @Test
    public void showsTheLoggedInUser() throws Exception {
        TestSupport.login();
        UserInfoView view = inflate();
        view.refreshUI(model(System.getProperty("toogoo.host") + "avatar.png"));

        assertEquals("Zhang San", ((TextView) view.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("Phone: 13800000000", ((TextView) view.findViewById(R.id.user_telephone_tv)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.membership_icon_iv).getVisibility());
        ImageView avatar = view.findViewById(R.id.user_avatar_iv);
        // The image loads on a loader thread; a RoundedDrawable shows the rounded displayer has
        // drawn the fetched image.
        TestSupport.waitUntil(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

        // With no avatar URL the view falls back to the default picture.
        view.refreshUI(model(""));
        // The shadow tells which resource a drawable was created from.
        assertEquals(com.toogoo.appbase.R.drawable.pro_default_160, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anAvatarTapUpdatesTheAvatarOrAsksToLogIn() {
        List<String> calls = new ArrayList<>();
        UserInfoView view = inflate();
        view.setCallback(new UserInfoView.Callback() {
            @Override
            public void updateAvatar() {
                calls.add("updateAvatar");
            }

            @Override
            public void gotoLogin() {
                calls.add("gotoLogin");
            }
        });
        TestSupport.click(view.findViewById(R.id.user_avatar_iv));
        TestSupport.login();
        TestSupport.click(view.findViewById(R.id.user_avatar_iv));
        // The first tap comes before the login and the second after, so the order tells both
        // branches apart.
        assertEquals(List.of("gotoLogin", "updateAvatar"), calls);
    }
}
