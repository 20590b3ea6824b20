/* Stand-in for Luban's filter (top.zibin.luban, 1.1 API), not served: true compresses the path. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
