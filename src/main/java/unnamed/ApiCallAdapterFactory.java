/*
 * Retrofit call adapter factory that handles only CachedApiCall return types. For such a method it
 * fetches the body converter for the type parameter and tells Retrofit to hand over the raw
 * ResponseBody. Each call is then wrapped in a CachedApiCall that converts the body itself and
 * shares this factory's cache.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Makes the CachedApiCall that ApiService methods return: the raw body comes from Retrofit, and the call
 * converts it and keeps it in the response cache.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {
    private final KeyValueCache<String, byte[]> cache;

    public ApiCallAdapterFactory(KeyValueCache<String, byte[]> cache) {
        this.cache = cache;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask its other factories about any other return type.
        if (getRawType(returnType) != CachedApiCall.class) {
            return null;
        }
        // For CachedApiCall<ApiResponse<X>> this is ApiResponse<X>; a raw CachedApiCall return
        // type fails the cast.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Converter<ResponseBody, Object> converter = retrofit.responseBodyConverter(responseType, annotations);
        Executor executor = retrofit.callbackExecutor();
        // Without a callback executor on the Retrofit instance, callbacks run inline on whichever
        // thread completes the call.
        return new Adapter(converter, executor == null ? new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        } : executor);
    }

    private class Adapter implements CallAdapter<ResponseBody, CachedApiCall<Object>> {
        private final Converter<ResponseBody, Object> converter;
        private final Executor executor;

        Adapter(Converter<ResponseBody, Object> converter, Executor executor) {
            this.converter = converter;
            this.executor = executor;
        }

        @Override
        public Type responseType() {
            return ResponseBody.class;
        }

        @Override
        public CachedApiCall<Object> adapt(Call<ResponseBody> call) {
            return new CachedApiCall<>(call, converter, executor, cache);
        }
    }
}
