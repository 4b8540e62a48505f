package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 替代 RxLife 的 ObservableLife：subscribe(observer) 在主线程回调，owner 到 ON_DESTROY 时取消订阅。
 * 须在主线程调用 subscribe()。
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Always delivers on the main thread, as RxLife's asOnMain does; its plain as() keeps the
        // upstream's thread.
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new LifeObserver<T>(observer, lifecycle));
    }

    private static final class LifeObserver<T> implements Observer<T>, LifecycleEventObserver {

        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private Disposable upstream;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            lifecycle.addObserver(this);
            downstream.onSubscribe(d);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                upstream.dispose();
                if (downstream instanceof Disposable) {
                    ((Disposable) downstream).dispose();
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            lifecycle.removeObserver(this);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            lifecycle.removeObserver(this);
            downstream.onComplete();
        }
    }
}
