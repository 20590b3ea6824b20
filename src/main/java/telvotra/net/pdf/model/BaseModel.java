/*
 * Common Serializable parent for the model classes; it declares no members.
 */
package telvotra.net.pdf.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
