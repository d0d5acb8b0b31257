/* Stand-in for Huawei's task library (com.huawei.hmf.tasks, not served): the success callback. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
