/*
 * Holds the unread message count; a missing key reads as 0.
 */
package telvotra.net.pdf.model;

/**
 * 未读消息数
 */
public class MessageStateModel extends BaseModel {
    private int count;

    public int getCount() {
        return count;
    }
}
