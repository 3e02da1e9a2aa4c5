/**
 * Holds one flag that makes door prompts print the door's code.
 */
public class Ladeni {
    
    static boolean zaple = false;
    
}
