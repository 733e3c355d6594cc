// Stand-in for the Facebook helper's privacy settings: who may see a post.
package com.a.a.a.b;

public enum g {
	EVERYONE
}
