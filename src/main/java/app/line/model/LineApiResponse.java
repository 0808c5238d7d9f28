/*
 * Wraps the outcome of an SDK call as a response code, an optional payload and error detail, built
 * through the success and error factories. Callers check isSuccess before calling getResponseData,
 * which throws when there is no payload. equals and hashCode cover all three fields, so responses
 * can be compared or used as keys.
 */
package app.line.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

import java.util.NoSuchElementException;

public final class LineApiResponse<R> {

    @NonNull
    public final LineApiResponseCode responseCode;
    @Nullable
    public final R responseData;
    @NonNull
    public final LineApiError errorData;
    /**
     * Shared instance returned by success(null). Its payload is null, so getResponseData on it
     * throws even though isSuccess is true.
     */
    public static final LineApiResponse<?> EMPTY_SUCCESS = new LineApiResponse<>(LineApiResponseCode.SUCCESS, null, LineApiError.DEFAULT);

    public LineApiResponse(@NonNull LineApiResponseCode responseCode, @Nullable R responseData, @NonNull LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    /**
     * Error responses never carry a payload, so getResponseData on them always throws.
     */
    @NonNull
    public static <T> LineApiResponse<T> error(@NonNull LineApiResponseCode responseCode, @NonNull LineApiError errorData) {
        return new LineApiResponse<>(responseCode, null, errorData);
    }

    @NonNull
    public static <T> LineApiResponse<T> success(@Nullable T responseData) {
        // A null payload reuses EMPTY_SUCCESS through an unchecked cast, which holds for any T
        // because the shared instance has no payload.
        return responseData == null ? (LineApiResponse<T>) EMPTY_SUCCESS : new LineApiResponse<>(LineApiResponseCode.SUCCESS, responseData, LineApiError.DEFAULT);
    }

    @NonNull
    public final R getResponseData() {
        R r = this.responseData;
        if (r == null) {
            throw new NoSuchElementException("response data is null. Please check result by isSuccess before.");
        }
        return r;
    }

    public final boolean isSuccess() {
        return this.responseCode == LineApiResponseCode.SUCCESS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LineApiResponse.class != obj.getClass()) {
            return false;
        }
        LineApiResponse other = (LineApiResponse) obj;
        if (this.responseCode != other.responseCode) {
            return false;
        }
        Object otherData = other.responseData;
        R data = this.responseData;
        // Null-aware payload check: two null payloads match, but a null payload against a non-null
        // one does not.
        if (data != null ? !data.equals(otherData) : otherData != null) {
            return false;
        }
        return this.errorData.equals(other.errorData);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.responseCode.hashCode() * 31;
        R r = this.responseData;
        // Combines the fields as (code*31 + payloadHash)*31 + errorHash, using 0 for a null
        // payload. For example, hashes 2, null and 5 give (62+0)*31+5 = 1927.
        return ((hashCode + (r != null ? r.hashCode() : 0)) * 31) + this.errorData.hashCode();
    }

    @Override
    public final String toString() {
        return "LineApiResponse{errorData=" + this.errorData + ", responseCode=" + this.responseCode + ", responseData=" + this.responseData + '}';
    }
}
