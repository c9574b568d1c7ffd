package app.billing;

import d.q.t;

import java.util.List;

public final class SkuDetailsListener implements b.c.a.a.j_2 {

	public final t liveData;

	public SkuDetailsListener(t skuDetailList) {
		this.liveData = skuDetailList;
	}

	@Override
	public final void b(b.c.a.a.h_2 billingResult, List list) {
		t skuDetailList = this.liveData;
		if (billingResult.a != 0) {
		} else {
			if (list == null) {
				list = h.i.h_2.m;
			}
			if (list.isEmpty()) {
			} else {
				skuDetailList.i(list);
			}
		}
	}
}
