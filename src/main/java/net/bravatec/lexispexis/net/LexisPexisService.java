/*
 * Downloads word data over HTTP from the base URL that Firebase supplies and turns the plain-text
 * bodies into Java lists for the screens. The constructor builds a Retrofit client with the RxJava
 * 1 call adapter and creates the RetrofitService proxy. Each public method wraps one request in a
 * Single that subscribes on a new thread, delivers on the Android main thread, and parses the body
 * in a map step. The category index gives pairs of display name and file name, and that file name
 * is what getWords takes to fetch the words. A parse or read failure is logged and reaches the
 * subscriber as an error of the Single.
 */
package net.bravatec.lexispexis.net;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.bravatec.lexispexis.application.Firebase;
import net.bravatec.lexispexis.application.Logger;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LexisPexisService {

    private final Logger logger = Logger.withTag(getClass().getSimpleName());
    private final RetrofitService service;

    @Inject
    LexisPexisService(Firebase firebase) {
        // The paths in RetrofitService are relative and resolve against this base URL; Retrofit
        // rejects a base URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(firebase.getBaseUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(RetrofitService.class);
    }

    /**
     * @return - list of (categoryName, fileName)
     */
    public Single<List<Pair<String, String>>> listWordCategories() {
        // The Observable for one HTTP call emits a single Response, so toSingle turns it into a
        // one-value Single. An Observable that completed empty or emitted twice would become an
        // error instead.
        return service.listWordCategories()
                .toSingle()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<ResponseBody>, List<Pair<String, String>>>() {
                    @Override
                    public List<Pair<String, String>> call(Response<ResponseBody> response) {
                        List<Pair<String, String>> result = new ArrayList<>();
                        try {
                            // Each line must hold exactly one bar to count. For the body "Animals
                            // | animals.txt\r\nFood|food.txt\n" the result is [("Animals",
                            // "animals.txt"), ("Food", "food.txt")]; trim also drops the "\r". A
                            // blank line, a line without a bar, or a line with two bars is
                            // skipped.
                            for (String s : response.body().string().split("\\n")) {
                                String[] a = s.split("\\|");
                                if (a.length == 2) {
                                    result.add(new Pair<>(a[0].trim(), a[1].trim()));
                                }
                            }
                        } catch (Exception e) {
                            // Any failure, such as an error status with no body, is passed on as
                            // an error.
                            logger.log("Failed to parse word categories.").withCause(e);
                            // Exceptions.propagate wraps a checked exception in a RuntimeException
                            // so that Func1.call can throw it. RxJava then passes it on as
                            // onError.
                            throw Exceptions.propagate(e);
                        }
                        return result;
                    }
                });
    }

    /**
     * Fetches the file named by categoryFileName, the second element of a pair from
     * listWordCategories. It returns one trimmed, lowercased word per non-empty line. For example,
     * "  Cat\r\n\nDOG" gives ["cat", "dog"].
     */
    public Single<List<String>> getWords(String categoryFileName) {
        return service.getWords(categoryFileName)
                .toSingle()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Response<ResponseBody>, List<String>>() {
                    @Override
                    public List<String> call(Response<ResponseBody> response) {
                        List<String> words = new ArrayList<>();
                        try {
                            for (String line : response.body().string().split("\\n")) {
                                String word = line.trim().toLowerCase();
                                if (!word.isEmpty()) {
                                    words.add(word);
                                }
                            }
                        } catch (IOException e) {
                            // A read failure is passed on as an error.
                            logger.log("Failed to parse word categories.").withCause(e);
                            throw Exceptions.propagate(e);
                        }
                        return words;
                    }
                });
    }
}
