/*
 * Mutable event that carries a name, an int type and a message. The constructor and the name and
 * message setters reject null through Kotlin null checks, while type takes any int. toString
 * renders all three fields; for name "a", type 1 and message "b" it gives
 * DownloadInfoEvent{name='a', type=1, message='b'}.
 */
package com.solneto.mingxiang.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下载信息
 */
public final class DownloadInfoEvent {

	private String name;
	private int type;
	private String message;

	public DownloadInfoEvent(String name, int type, String message) {
		super();
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(message, "message");
		this.name = name;
		this.type = type;
		this.message = message;
	}

	public final String getMessage() {
		return this.message;
	}

	public final String getName() {
		return this.name;
	}

	public final int getType() {
		return this.type;
	}

	public final void setMessage(String message) {
		Intrinsics.checkNotNullParameter(message, "<set-?>");
		this.message = message;
	}

	public final void setName(String name) {
		Intrinsics.checkNotNullParameter(name, "<set-?>");
		this.name = name;
	}

	public final void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "DownloadInfoEvent{name='" + name + '\'' + ", type=" + type + ", message='" + message + '\'' + '}';
	}
}
