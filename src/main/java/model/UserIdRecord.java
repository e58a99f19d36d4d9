package model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The login kept in Realm for the next start (written by InsertItemTransaction through
 * AuthRepository): a random UUID as primary key, the apply ID (cocoaid), the login ID (mycocoaid),
 * the password as name and the username type.
 */
public class UserIdRecord extends RealmObject {
    @PrimaryKey
    private String id;
    private String cocoaid;
    private String mycocoaid;
    private String name;
    private String usernameType;

    public String getId() {
        return id;
    }

    public String getCocoaid() {
        return cocoaid;
    }

    public void setCocoaid(String cocoaid) {
        this.cocoaid = cocoaid;
    }

    public String getMycocoaid() {
        return mycocoaid;
    }

    public void setMycocoaid(String mycocoaid) {
        this.mycocoaid = mycocoaid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsernameType() {
        return usernameType;
    }

    public void setUsernameType(String usernameType) {
        this.usernameType = usernameType;
    }
}
