package com.ixretro.network.subscribe;

import com.ixretro.network.exception.ExceedException;
import com.ixretro.network.exception.NetWorkException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The observer HttpUtil.Execute delivers to: the result goes to _onNext, every failure to
 * _onError as a NetWorkException (ExceedException keeps its status 403).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /** Called when the request starts and the caller asked for a loading view. */
    public void doMain() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NetWorkException) {
            _onError((NetWorkException) e);
        } else {
            _onError(new NetWorkException(e.getMessage() == null ? "" : e.getMessage(),
                    e instanceof ExceedException ? 403 : -1000));
        }
    }

    @Override
    public void onComplete() {
    }

    /** Whether _onNext takes the server's msg when the answer has no data (T is String or not given). */
    public boolean takesMessage() {
        for (Class<?> c = getClass(); c != BaseObserver.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                return !(arg instanceof Class) || ((Class<?>) arg).isAssignableFrom(String.class);
            }
        }
        return true;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(NetWorkException e);
}
