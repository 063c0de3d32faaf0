// Stand-in for AndroidX CreationExtras (library code not available here).
package extras;

public class ViewModelExtras {
}
