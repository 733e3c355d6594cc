// Stand-in for the Facebook helper's Permission: the permissions the game asks for, each with its type.
package com.sromku.simple.fb;

public enum Permission {
	USER_PHOTOS(Type.READ), EMAIL(Type.READ), PUBLISH_ACTION(Type.PUBLISH);

	final Type type;

	Permission(final Type type) {
		this.type = type;
	}

    // Stand-in for the Facebook helper's permission type: read permissions come with login, publish ones are asked later.
    public enum Type {
    	READ, PUBLISH
    }
}
