/*
 * Holds one page of results with a flag for whether it came from the first request. Equality
 * compares both fields by value.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Wrapper class for a paginated response.
 * Contains the list of items and a flag telling whether it is the first page of data
 * or a subsequent load.
 */
public final class PaginatedResponseModel<T> {
    private Boolean isFirstCall;
    private List<T> responseList;

    public PaginatedResponseModel(Boolean isFirstCall, List<T> list) {
        // responseList must be non-null, which lets hashCode call responseList.hashCode without a
        // check. isFirstCall may be null.
        Intrinsics.checkNotNullParameter(list, "responseList");
        this.isFirstCall = isFirstCall;
        this.responseList = list;
    }
    public final List<T> getResponseList() {
        return this.responseList;
    }
    public final Boolean getIsFirstCall() {
        return this.isFirstCall;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedResponseModel)) {
            return false;
        }
        PaginatedResponseModel paginatedResponseModel = (PaginatedResponseModel) obj;
        if (!Intrinsics.areEqual(this.isFirstCall, paginatedResponseModel.isFirstCall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.responseList, paginatedResponseModel.responseList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Boolean bool = this.isFirstCall;
        // A null isFirstCall hashes as 0. With Boolean.TRUE (hash 1231), the result is 1231 * 31 =
        // 38161 plus the list's hash.
        return (bool == null ? 0 : bool.hashCode()) * 31 + this.responseList.hashCode();
    }

    public String toString() {
        return "PaginatedResponseModel(isFirstCall=" + this.isFirstCall + ", responseList=" + this.responseList + ")";
    }
}
