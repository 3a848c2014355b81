package driver.hs.cn.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import driver.hs.cn.constrant.Constants;
import driver.hs.cn.constrant.Url;
import driver.hs.cn.entity.BaseResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the params as JSON to a Url endpoint and parses the answer into the given envelope. The
 * callback runs on the main thread: onSuccess for Constants.SUCCESSCODE, else onFail with the
 * server's code and msg, or Constants.NETWORKERRO when no answer came. The system property
 * api.base, when set, replaces the Url.HTTP_ADDRESS prefix.
 */
public class HttpUtil {

    public interface HttpCallback<T extends BaseResponse> {
        void onSuccess(T response);

        void onFail(int code, String msg);
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static String address(String url) {
        String base = System.getProperty("api.base");
        if (base == null || !url.startsWith(Url.HTTP_ADDRESS)) {
            return url;
        }
        return base + url.substring(Url.HTTP_ADDRESS.length());
    }

    public static <T extends BaseResponse> void post(String url, Map<String, ?> params, final Class<T> type,
                                                     final HttpCallback<T> callback) {
        Request request = new Request.Builder().url(address(url))
                .post(RequestBody.create(JSON, GSON.toJson(params))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T result = null;
                try {
                    result = GSON.fromJson(response.body().string(), type);
                } catch (JsonParseException e) {
                    // an answer that is no envelope counts as no answer
                }
                deliver(result, callback);
            }
        });
    }

    private static <T extends BaseResponse> void deliver(final T result, final HttpCallback<T> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    callback.onFail(Constants.NETWORKERRO, "网络异常");
                } else if (result.getCode() == Constants.SUCCESSCODE) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail(result.getCode(), result.getMsg());
                }
            }
        });
    }
}
