// Stand-in for the launcher's Mixin step.
package net.minecraftforge.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.security.*;
import java.util.*;
import java.util.jar.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.gen.*;
import org.spongepowered.asm.util.*;

public class MixinAgent {
    private static final Map<String, List<ClassNode>> MIXINS = new HashMap<>();
    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream(config.trim()))).getAsJsonObject();
                // Only the client list is read, where Mixin also applies the mixins and server
                // lists.
                for (JsonElement mixin : json.getAsJsonArray("client")) {
                    ClassNode node = new ClassNode();
                    String name = json.get("package").getAsString() + "." + mixin.getAsString();
                    new ClassReader(loader.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, ClassReader.SKIP_CODE);
                    for (Type target : Annotations.<List<Type>>getValue(Annotations.getInvisible(node, Mixin.class))) {
                        MIXINS.computeIfAbsent(target.getInternalName(), key -> new ArrayList<>()).add(node);
                    }
                }
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return MIXINS.containsKey(name) ? apply(bytes, MIXINS.get(name)) : null;
            }
        });
    }
    private static byte[] apply(byte[] bytes, List<ClassNode> mixins) {
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (ClassNode mixin : mixins) {
            target.interfaces.add(mixin.name);
            for (MethodNode method : mixin.methods) {
                // Only @Invoker methods are copied, and injectors, accessors and other members are
                // skipped, unlike Mixin.
                AnnotationNode invoker = Annotations.getVisible(method, Invoker.class);
                if (invoker == null) continue;
                MethodNode bridge = new MethodNode(Opcodes.ACC_PUBLIC, method.name, method.desc, null, null);
                bridge.visitVarInsn(Opcodes.ALOAD, 0);
                int slot = 1;
                for (Type argument : Type.getArgumentTypes(method.desc)) {
                    bridge.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
                    slot += argument.getSize();
                }
                // Needs an explicit target name and calls it virtually, where Mixin can infer the
                // name from the method and handle static invokers.
                bridge.visitMethodInsn(Opcodes.INVOKEVIRTUAL, target.name, Annotations.<String>getValue(invoker), method.desc, false);
                bridge.visitInsn(Type.getReturnType(method.desc).getOpcode(Opcodes.IRETURN));
                target.methods.add(bridge);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }
}
