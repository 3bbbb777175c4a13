/*
 * Feeds JsonConvert a hand-built OkHttp 200 response and checks how the envelope's status decides
 * the result. convert wraps a JSON string in that response and parses it as LzyResponse<String>.
 * error expects the conversion to throw and returns the thrown message.
 */
package com.peltemex.iCampus.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltemex.iCampus.bean.LzyResponse;
import com.peltemex.iCampus.http.JsonConvert;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.ui.activity.LoginPhoneNumberActivity;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reply envelope: status 1 gives the data, -1 logs out, others fail with the (possibly JSON-wrapped) message. */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    private static LzyResponse<String> convert(String json) throws Throwable {
        Response r = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/apig/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        // The empty anonymous subclass fixes LzyResponse<String> as its type argument in the class
        // itself.
        return new JsonConvert<LzyResponse<String>>() {
        }.convertResponse(r);
    }

    private static String error(String json) {
        try {
            convert(json);
        } catch (Throwable e) {
            return e.getMessage();
        }
        // fail sits outside the try, so its AssertionError is not caught as a conversion error.
        fail("no error for " + json);
        return null;
    }

    @Test
    public void statusDecidesDataOrError() throws Throwable {
        assertEquals("tok", convert("{\"status\":1,\"message\":\"操作成功\",\"data\":\"tok\"}").getData());
        // Status 0 fails with the message as given.
        assertEquals("用户名或密码错误", error("{\"status\":0,\"message\":\"用户名或密码错误\"}"));
        // When message is itself JSON, here {"code":423,...}, the inner message becomes the error
        // text.
        assertEquals("账号已锁定", error("{\"status\":0,\"message\":\"{\\\"code\\\":423,\\\"message\\\":\\\"账号已锁定\\\"}\"}"));
    }

    @Test
    public void expiredLoginLogsOut() {
        // A token is set first so the logout's clearing of it can be seen.
        UserManager.getInstance().setToken("old-token");
        // Status -1 fails with 登录失效, whatever message the server sent.
        assertEquals("登录失效", error("{\"status\":-1,\"message\":\"token expired\"}"));
        assertEquals("", UserManager.getInstance().getToken());
        // Running the main looper's queue first lets the start of the phone login screen be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginPhoneNumberActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
