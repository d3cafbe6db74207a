// Stand-in for the Retrofit LiveData call adapter's result type
// (com.github.leonardoxh.livedatacalladapter), not served here: a body or the error of one call.
package com.github.leonardoxh.livedatacalladapter;

public final class Resource<T> {
    private final T resource;
    private final Throwable error;

    private Resource(T resource, Throwable error) {
        this.resource = resource;
        this.error = error;
    }

    public static <T> Resource<T> success(T resource) {
        return new Resource<>(resource, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(null, error);
    }

    public T getResource() {
        return resource;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
