/*
 * Callback shapes shared by the request helpers: success with one object, a list or a raw string,
 * and error with a message text.
 */
package telvotra.net.pdf.Interface;

import java.util.List;

public class BaseImp {

    public interface DataModel <T>{
        void Success(T t);
        void Error(String error);
    }

    public interface DataList<T> {
        void Success(List<T> t);
        void Error(String error);
    }

    public interface DataString{
        void Success(String result);
        void Error(String error);
    }

}
