package sugar;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * A button's action: its name and tooltip, and the icon that MyButton sizes itself to.
 */
abstract class MyAction extends AbstractAction {

    final ImageIcon icon;
    private final String tip;

    MyAction(String[] nameAndTip,ImageIcon icon){
        super(nameAndTip[0],icon);
        this.icon=icon;
        tip=nameAndTip[1];
    }

    String getTip(){
        return tip;
    }
}
