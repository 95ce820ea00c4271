package com.solneto.mingxiang.event;

import unnamed.Intrinsics;

/**
 * Immutable search event. The keyword is checked at construction and never changes afterwards.
 */
public final class OnSearchEvent {
	private final String keyword;
	public OnSearchEvent(String keyword) {
		Intrinsics.f(keyword, "keyword");
		this.keyword = keyword;
	}

	public final String getKeyword() {
		return this.keyword;
	}
}
