// Stand-in of the management node's APIBatchRequest: an API request that reports how many of its items succeeded.
package org.fenlario.header.message;

public interface APIBatchRequest {
    Result collectResult(APIMessage message, APIEvent rsp);

    class Result {
        public final int total;
        public final int success;

        public Result(int total, int success) {
            this.total = total;
            this.success = success;
        }
    }
}
