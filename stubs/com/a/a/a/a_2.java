// Stand-in for the Facebook helper's Permission: the permissions the game asks for, each with its type.
package com.a.a.a;

public enum a_2 {
	USER_PHOTOS(b_2.READ), EMAIL(b_2.READ), PUBLISH_ACTION(b_2.PUBLISH);

	final b_2 type;

	a_2(final b_2 type) {
		this.type = type;
	}
}
