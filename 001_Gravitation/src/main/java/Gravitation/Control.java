package Gravitation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/* ввод с клавиатуры и мыши */
public class Control {
    /**
     * Both arrays are indexed by the key codes below, all of which are under 256. keys holds
     * one-shot presses and keysPressed holds keys currently down.
     */
    public boolean keys[] = new boolean[256], keysPressed[] = new boolean[256];// массив состояния клавиш
    public float LookX, LookY;
    public int Wheel;
    public boolean leftButton,rightButton,middleButton;//нажатие кнопок мыши
    public boolean GoForward,GoBackward,GoRight,GoLeft,//клавиша вверх(w),вниз(s),вправо(d),влево(a)
             LookUp,LookDown,LookRight,LookLeft;//клавиша вверх(8),вниз(2),вправо(6),влево(4)
    // вот коды клавиш для keyboard массива
    final public int	EVENT_SIZE		=18,

    CHAR_NONE		=0,
    KEY_NONE		=0x00,
    KEY_ESCAPE		=0x01,
    KEY_1			=0x02,
    KEY_2			=0x03,
    KEY_3			=0x04,
    KEY_4			=0x05,
    KEY_5			=0x06,
    KEY_6			=0x07,
    KEY_7			=0x08,
    KEY_8			=0x09,
    KEY_9			=0x0A,
    KEY_0			=0x0B,
    KEY_MINUS		=0x0C,    /* - on main keyboard */
    KEY_EQUALS		=0x0D,
    KEY_BACK		=0x0E,    /* backspace */
    KEY_TAB			=0x0F,
    KEY_Q			=0x10,
    KEY_W			=0x11,
    KEY_E			=0x12,
    KEY_R			=0x13,
    KEY_T			=0x14,
    KEY_Y			=0x15,
    KEY_U			=0x16,
    KEY_I			=0x17,
    KEY_O			=0x18,
    KEY_P			=0x19,
    KEY_LBRACKET	=0x1A,
    KEY_RBRACKET	=0x1B,
    KEY_RETURN		=0x1C,    /* Enter on main keyboard */
    KEY_LCONTROL	=0x1D,
    KEY_A			=0x1E,
    KEY_S			=0x1F,
    KEY_D			=0x20,
    KEY_F			=0x21,
    KEY_G			=0x22,
    KEY_H			=0x23,
    KEY_J			=0x24,
    KEY_K			=0x25,
    KEY_L			=0x26,
    KEY_SEMICOLON	=0x27,
    KEY_APOSTROPHE	=0x28,
    KEY_GRAVE		=0x29,    /* accent grave */
    KEY_LSHIFT		=0x2A,
    KEY_BACKSLASH	=0x2B,
    KEY_Z			=0x2C,
    KEY_X			=0x2D,
    KEY_C			=0x2E,
    KEY_V			=0x2F,
    KEY_B			=0x30,
    KEY_N			=0x31,
    KEY_M			=0x32,
    KEY_COMMA		=0x33,
    KEY_PERIOD		=0x34,    /* . on main keyboard */
    KEY_SLASH		=0x35,    /* / on main keyboard */
    KEY_RSHIFT		=0x36,
    KEY_MULTIPLY	=0x37,    /* * on numeric keypad */
    KEY_LMENU		=0x38,    /* left Alt */
    KEY_SPACE		=0x39,
    KEY_CAPITAL		=0x3A,
    KEY_F1			=0x3B,
    KEY_F2			=0x3C,
    KEY_F3			=0x3D,
    KEY_F4			=0x3E,
    KEY_F5			=0x3F,
    KEY_F6			=0x40,
    KEY_F7			=0x41,
    KEY_F8			=0x42,
    KEY_F9			=0x43,
    KEY_F10			=0x44,
    KEY_NUMLOCK		=0x45,
    KEY_SCROLL		=0x46,    /* Scroll Lock */
    KEY_NUMPAD7		=0x47,
    KEY_NUMPAD8		=0x48,
    KEY_NUMPAD9		=0x49,
    KEY_SUBTRACT	=0x4A,    /* - on numeric keypad */
    KEY_NUMPAD4		=0x4B,
    KEY_NUMPAD5		=0x4C,
    KEY_NUMPAD6		=0x4D,
    KEY_ADD			=0x4E,    /* + on numeric keypad */
    KEY_NUMPAD1		=0x4F,
    KEY_NUMPAD2		=0x50,
    KEY_NUMPAD3		=0x51,
    KEY_NUMPAD0		=0x52,
    KEY_DECIMAL		=0x53,    /* . on numeric keypad */
    KEY_F11			=0x57,
    KEY_F12			=0x58,
    KEY_F13			=0x64,    /*                     (NEC PC98) */
    KEY_F14			=0x65,    /*                     (NEC PC98) */
    KEY_F15			=0x66,    /*                     (NEC PC98) */
    KEY_KANA		=0x70,    /* (Japanese keyboard) */
    KEY_CONVERT		=0x79,    /* (Japanese keyboard) */
    KEY_NOCONVERT	=0x7B,    /* (Japanese keyboard) */
    KEY_YEN			=0x7D,    /* (Japanese keyboard) */
    KEY_NUMPADEQUALS=0x8D,     /* = on numeric keypad (NEC PC98) */
    KEY_CIRCUMFLEX	=0x90,    /* (Japanese keyboard) */
    KEY_AT			=0x91,    /*                     (NEC PC98) */
    KEY_COLON		=0x92,    /*                     (NEC PC98) */
    KEY_UNDERLINE	=0x93,    /*                     (NEC PC98) */
    KEY_KANJI		=0x94,    /* (Japanese keyboard) */
    KEY_STOP		=0x95,    /*                     (NEC PC98) */
    KEY_AX			=0x96,    /*                     (Japan AX) */
    KEY_UNLABELED	=0x97,    /*                        (J3100) */
    KEY_NUMPADENTER	=0x9C,    /* Enter on numeric keypad */
    KEY_RCONTROL	=0x9D,
    KEY_NUMPADCOMMA	=0xB3,    /* , on numeric keypad (NEC PC98) */
    KEY_DIVIDE		=0xB5,    /* / on numeric keypad */
    KEY_SYSRQ		=0xB7,
    KEY_RMENU		=0xB8,    /* right Alt */
    KEY_PAUSE		=0xC5,    /* Pause */
    KEY_HOME		=0xC7,    /* Home on arrow keypad */
    KEY_UP			=0xC8,    /* UpArrow on arrow keypad */
    KEY_PRIOR		=0xC9,    /* PgUp on arrow keypad */
    KEY_LEFT		=0xCB,    /* LeftArrow on arrow keypad */
    KEY_RIGHT		=0xCD,    /* RightArrow on arrow keypad */
    KEY_END			=0xCF,    /* End on arrow keypad */
    KEY_DOWN		=0xD0,    /* DownArrow on arrow keypad */
    KEY_NEXT		=0xD1,    /* PgDn on arrow keypad */
    KEY_INSERT		=0xD2,    /* Insert on arrow keypad */
    KEY_DELETE		=0xD3,    /* Delete on arrow keypad */
    KEY_LMETA		=0xDB,    /* Left Windows/Option  */
    KEY_LWIN		=0xDB,    /* Left Windows key */
    KEY_RMETA		=0xDC,    /* Right Windows/Option */
    KEY_RWIN		=0xDC,    /* Right Windows key */
    KEY_APPS		=0xDD,    /* AppMenu key */
    KEY_POWER		=0xDE,    /* System Power */
    KEY_SLEEP		=0xDF,    /* System Sleep */

    KEYBOARD_SIZE	=256;


    /**
     * Java already initialises new boolean arrays to false.
     */
    public Control(){
        //ввод с клавиатуры
        for(int i=0;i<keys.length;i++){
            keys[i]=false;
        }
        for(int i=0;i<keysPressed.length;i++){
            keys[i]=false;
        }
    }	//проверяет ввод с клавы и мыши и записывает в массив

    /**
     * Call this once per frame, since the mouse deltas and the one-shot key states are both
     * measured between consecutive calls.
     */
    public void getControl(){
        // Integer division truncates toward zero, so a delta of -240 gives -2 and any delta
        // between -119 and 119 gives 0.
        Wheel = Mouse.getDWheel()/120;
        LookY = Mouse.getDX()/5.0f;
        // The axes are crossed: vertical mouse motion goes to LookX and horizontal motion goes to
        // LookY. A delta of 10 gives 2.0.
        LookX = Mouse.getDY()/5.0f;
        leftButton = Mouse.isButtonDown(0);
        rightButton = Mouse.isButtonDown(1);
        middleButton = Mouse.isButtonDown(2);

        for(int i=0;i<keys.length;i++){
            // keys[i] becomes true only on the first poll after a key goes down, because
            // keysPressed[i] is still false from the previous poll. On every later poll while the
            // key is held, the else branch clears it, so keys works as a one-shot press signal.
            if(Keyboard.isKeyDown(i) && !keysPressed[i]){
                keysPressed[i] = true;
                if (keysPressed[i] == true) keys[i] = true;
            }else{
                keys[i]=false;
            }
            // keysPressed[i] is cleared only once the key is released, so it reflects the held
            // state. It also re-arms the one-shot signal in keys for the next press.
            if(!Keyboard.isKeyDown(i)){
                //если клавиша отпущена, то делаем keysPressed данной клавиши false
                keysPressed[i] = false;
            }
        }
        // This must run after the loop, so the movement flags read this poll's keysPressed values
        // rather than the previous poll's.
        myInterface();
    }				//засунет ввод с клавы в интерфейс

    private void myInterface(){	// здесь определения стандартных действий
        // These flags use keysPressed rather than keys, so movement continues for as long as the
        // key is held. The arrow keys and WASD both set the same flag.
        if (keysPressed[KEY_UP]||keysPressed[KEY_W])
            GoForward = true; else GoForward = false;
        if (keysPressed[KEY_DOWN]||keysPressed[KEY_S])
            GoBackward = true; else GoBackward = false;
        if (keysPressed[KEY_RIGHT]||keysPressed[KEY_D])
            GoRight = true; else GoRight = false;
        if (keysPressed[KEY_LEFT]||keysPressed[KEY_A])
            GoLeft = true; else GoLeft = false;
        // The numpad look flags are read straight from the held state, with no alternative keys.
        LookUp = keysPressed[KEY_NUMPAD8];
        LookDown = keysPressed[KEY_NUMPAD2];
        LookRight = keysPressed[KEY_NUMPAD6];
        LookLeft = keysPressed[KEY_NUMPAD4];
    }			//интерфейс управления

}
