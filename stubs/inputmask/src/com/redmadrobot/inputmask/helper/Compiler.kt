// Stand-in for RedMadRobot's input-mask library (com.redmadrobot:input-mask-android, which the
// registry doesn't serve): the format compiler's error, thrown by the tree's own copy of the
// compiler (app/mask/MaskFormatCompiler). Members the app calls only.
package com.redmadrobot.inputmask.helper

class Compiler {
    class FormatError : Exception()
}
