/*
 * Sends phone verification requests with OkHttp: getCode posts the phone to sendCode, and
 * codeValid posts the phone and code to verifyCode. Both go through post, which reads the server
 * base from application meta-data. Each reply is parsed as JSON, and its code and msg go to the
 * single static listener tagged TYPE_GET or TYPE_VALID, while network errors and unparsable bodies
 * go to onFailure. Only the listener set most recently receives results, even for requests started
 * before it was set.
 */
package untils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.example.wx100_3.activity.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 短信验证码：向验证码服务器（地址为 manifest 的 SMS_SERVER_URL）获取和校验验证码，
 * 结果在请求线程上回调，type 为服务器的结果码，0 表示成功
 */
public class VerificationCodeUtils {
    public static final int TYPE_GET = 1;
    public static final int TYPE_VALID = 2;
    /**
     * Shared by all requests; while it is null, every result is dropped.
     */
    private static CallBackListener listener;

    public interface CallBackListener {
        void onFailure(IOException e, int type);

        /**
         * getOrValid is TYPE_GET or TYPE_VALID and tells which request the reply belongs to.
         */
        void onSuccess(Response response, int type, String s, int getOrValid);
    }

    public static void setOnCallBackListener(CallBackListener callBackListener) {
        listener = callBackListener;
    }

    public static void getCode(Context context, String phone) {
        post(context, "sendCode", new FormBody.Builder().add("phone", phone).build(), TYPE_GET);
    }

    public static void codeValid(String phone, String code) {
        // Uses the application Context, so MyApplication's onCreate must already have run.
        post(MyApplication.getContext(), "verifyCode",
                new FormBody.Builder().add("phone", phone).add("code", code).build(), TYPE_VALID);
    }

    private static void post(Context context, String path, RequestBody body, final int getOrValid) {
        String server;
        try {
            // The base address is read from the manifest meta-data on each request and joined
            // directly with path, so it must end with a slash for the result to be a valid
            // address.
            server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("SMS_SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the app's own package becomes an unchecked exception here rather
            // than a listener callback.
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder().url(server + path).post(body).build();
        // enqueue runs the call on OkHttp's worker threads, so neither callback arrives on the
        // main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onFailure(e, getOrValid);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() consumes the body, so the body of the Response given to the
                    // listener cannot be read again.
                    JSONObject json = new JSONObject(response.body().string());
                    if (listener != null) {
                        // A missing code key throws JSONException and is reported as a failure; a
                        // missing msg becomes an empty string.
                        listener.onSuccess(response, json.getInt("code"), json.optString("msg"), getOrValid);
                    }
                } catch (JSONException e) {
                    // Wrapping keeps a single failure path: the listener receives an IOException
                    // caused by the parse error, with the same getOrValid tag.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }
}
