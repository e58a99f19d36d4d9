// Stand-in for Firebase Analytics' consent types (storage and ad-data consents).
package consent;

public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
