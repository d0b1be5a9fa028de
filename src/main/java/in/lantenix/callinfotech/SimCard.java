package in.lantenix.callinfotech;

/**
 * One row of an operator's list: which operator, what the code is for, and the code itself.
 */
public class SimCard {

    /**
     * All fields are final, so a SimCard never changes after it is built.
     */
    private final String operator;
    private final String title;
    private final String code;

    public SimCard(String operator, String title, String code) {
        this.operator = operator;
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
