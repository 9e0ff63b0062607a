package com.misanix.common.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * MVP presenter base: holds the view, runs each request on the io scheduler, delivers its
 * answer on the main thread, and disposes every running request in detachView().
 */
public abstract class BaseSupperPresenter<V extends IBaseSupperView> {
    protected V baseView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseSupperPresenter(V baseView) {
        this.baseView = baseView;
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, DisposableObserver<?> observer) {
        // The casts erase the types, so the observer must accept what the observable emits.
        // subscribeWith returns the observer, which is the Disposable added.
        compositeDisposable.add(((Observable<Object>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith((DisposableObserver<Object>) observer));
    }

    public void detachView() {
        // A disposed CompositeDisposable disposes anything added later at once, so a presenter
        // cannot be reused after this.
        compositeDisposable.dispose();
    }
}
