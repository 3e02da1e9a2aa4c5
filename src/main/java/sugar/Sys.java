package sugar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Console input and output. It always goes through the current System.in and System.out, so it
 * follows them when they are replaced, as ApplicationPanel's Console does.
 */
public class Sys {

    private static InputStream in;
    private static BufferedReader reader;

    public static void p(Object o){
        System.out.print(o);
        System.out.flush();
    }

    public static void pln(Object o){
        System.out.println(o);
        System.out.flush();
    }

    /**
     * Returns the next line without its line end. At the end of input the program ends quietly.
     */
    public static String readLine(){
        try{
            if(in!=System.in){
                in=System.in;
                reader=new BufferedReader(new InputStreamReader(in));
            }
            String line=reader.readLine();
            if(line!=null)
                return line;
        }catch(IOException e){
        }
        System.exit(0);
        return null;
    }

    /**
     * Reads whole lines until one holds a whole number.
     */
    public static int readInt(){
        while(true){
            try{
                return Integer.parseInt(readLine().trim());
            }catch(NumberFormatException e){
                p(" Zadejte cele cislo:\n >> ");
            }
        }
    }

    public static double readDouble(){
        while(true){
            try{
                return Double.parseDouble(readLine().trim());
            }catch(NumberFormatException e){
                p(" Zadejte cislo:\n >> ");
            }
        }
    }
}
