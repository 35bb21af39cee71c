/*
 * Declares the two GET requests LexisPexisService makes, both relative to the Retrofit base URL.
 */
package net.bravatec.lexispexis.net;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface RetrofitService {

    @GET("list.txt")
    Observable<Response<ResponseBody>> listWordCategories();

    /**
     * The whole argument fills the {category} segment, so a file name from list.txt becomes the
     * request path. Retrofit URL-encodes the value.
     */
    @GET("{category}")
    Observable<Response<ResponseBody>> getWords(@Path("category") String category);
}
