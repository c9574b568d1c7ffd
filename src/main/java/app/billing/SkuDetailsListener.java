/*
 * Posts a non-empty product detail list to a LiveData when the billing query succeeds. A failed
 * response, a null list or an empty list posts nothing, so observers keep their previous value.
 * postValue lets the callback run off the main thread.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

	public final MutableLiveData liveData;

	public SkuDetailsListener(MutableLiveData skuDetailList) {
		this.liveData = skuDetailList;
	}

	@Override
	public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
		MutableLiveData skuDetailList = this.liveData;
		// Response code 0 is the billing library's OK code.
		if (billingResult.getResponseCode() != 0) {
		} else {
			if (list == null) {
				list = Collections.emptyList();
			}
			if (list.isEmpty()) {
			} else {
				skuDetailList.postValue(list);
			}
		}
	}
}
