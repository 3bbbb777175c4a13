/*
 * Checks that the profile screen and the certificate card show rows chosen by the logged-in user's
 * type, a teacher and an outside user. It also checks that a camera or album pick which brings
 * back nothing leaves the avatar unchanged, with only the empty album pick getting a toast. Both
 * tests read a screen as its visible texts and compare them with expected fragments.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import campus.server.CampusServer;

import com.peltemex.iCampus.AppHost;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.ui.activity.MyCertificateActivity;
import com.peltemex.iCampus.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rows and certificate card by user type (teacher; outside user without a campus), and a photo pick that brought nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    private static String texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void rowsAndCardFollowUserType() {
        // Each row holds the account, password, expected profile text and expected card text. The
        // teacher gets staff number, unit, title, post and a masked phone. The outside user gets
        // only a masked phone and e-mail, and a card with just a unit.
        String[][] users = {{"T1001", "Teacher@123", "王芳\n工号\nT1001\n单位\n信息中心\n职务\n讲师\n岗位\n教师\n手机\n138****0002",
                "教职工\n王芳\n单位: 信息中心\n\n岗位: 教师\n\n工号: T1001"},
                {"guest01", "Guest@123", "赵强\n手机\n138****0003\n邮箱\nzha****test\n", "校外人员\n赵强\n单位: 合作单位\n"}};
        for (String[] u : users) {
            AppHost.loginAs(u[0], u[1]);
            String rows = texts(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
            assertTrue(rows, rows.contains(u[2]));
            Activity card = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
            // The card fills in after its data loads, so the test waits for the text instead of
            // asserting at once; the logo likewise becomes a bitmap only once its image has
            // arrived.
            AppHost.waitFor(() -> texts(card).contains(u[3]));
            ImageView logo = card.findViewById(R.id.my_certificate_logo_image);
            AppHost.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        }
    }

    @Test
    public void cancelledCameraDoesNothingAndEmptyAlbumPickIsRefused() {
        AppHost.loginAs("2021001", "Student@123");
        Activity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(a.findViewById(R.id.user_info_head));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pictures));
        // The capture request is answered with RESULT_CANCELED and no data, after which no toast
        // at all may appear.
        shadowOf(a).receiveResult(AppHost.startedForResult(a, MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
        AppHost.tap(a.findViewById(R.id.user_info_head));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_album));
        // The album answers RESULT_OK but with an empty Intent that carries no image, and this is
        // refused with the could-not-get-the-image toast.
        shadowOf(a).receiveResult(AppHost.startedForResult(a, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent());
        assertEquals("图片文件获取失败，请重新拍照上传。", ShadowToast.getTextOfLatestToast());
        // After half a second, the first seeded user's imageUrl is still empty, so no upload
        // reached the server's business-key call that sets it.
        AppHost.settle(500);
        assertEquals("", CampusServer.state().users.get(0).get("imageUrl").getAsString());
    }
}
