// Stand-in for Play services' BaseGmsClient (obfuscated name w2.c_2): the bound service.
package w2;

public class c_2 {
    public Object service;
}
