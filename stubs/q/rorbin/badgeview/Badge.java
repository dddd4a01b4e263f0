// Stand-in for QBadgeView 1.1.3 (q.rorbin.badgeview), not served here: only the members this app calls.
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeGravity(int gravity);

    Badge setBadgeNumber(int number);

    Badge setShowShadow(boolean showShadow);
}
