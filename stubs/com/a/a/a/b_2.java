// Stand-in for the Facebook helper's permission type: read permissions come with login, publish ones are asked later.
package com.a.a.a;

public enum b_2 {
	READ, PUBLISH
}
