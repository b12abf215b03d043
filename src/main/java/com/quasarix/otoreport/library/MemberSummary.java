package com.quasarix.otoreport.library;

/**
 * The signed-in member as stored in the "user" row. Every value is "" when it is not known.
 */
public class MemberSummary {
    private final String memberId;
    private final String secret;
    private final String key;
    private final String name;
    private final String balance;
    private final String commission;
    private final String points;
    private final String promoNote;
    private final String menuFilter;

    public MemberSummary() {
        this("", "", "", "", "", "", "", "", "");
    }

    /**
     * key is the session key that requests are encrypted with; promoNote is a text with the
     * placeholders [idmember], [saldo], [komisi], [nama] and [poin]; menuFilter names the menu tag
     * that is hidden from this member.
     */
    public MemberSummary(String memberId, String secret, String key, String name, String balance,
                         String commission, String points, String promoNote, String menuFilter) {
        this.memberId = orEmpty(memberId);
        this.secret = orEmpty(secret);
        this.key = orEmpty(key);
        this.name = orEmpty(name);
        this.balance = orEmpty(balance);
        this.commission = orEmpty(commission);
        this.points = orEmpty(points);
        this.promoNote = orEmpty(promoNote);
        this.menuFilter = orEmpty(menuFilter);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSecret() {
        return secret;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getCommission() {
        return commission;
    }

    public String getPoints() {
        return points;
    }

    public String getPromoNote() {
        return promoNote;
    }

    public String getMenuFilter() {
        return menuFilter;
    }
}
